/*
 * Immutable per-type drop with a type string, one fixed quantity and a rate, carried inside
 * ItemDropData and serialized by its write and read.
 */
package com.torbenex.data;

// Source de drop par type
public class TypeDropSource {
    private final String type;
    private final int quantity;
    private final double dropRate;
    
    public TypeDropSource(String type, int quantity, double dropRate) {
        this.type = type;
        this.quantity = quantity;
        this.dropRate = dropRate;
    }
    
    public String getType() {
        return type;
    }
    
    public int getQuantity() {
        return quantity;
    }
    
    public double getDropRate() {
        return dropRate;
    }
}
