// Stand-in for Cobblemon's DropTable: its entries.
package com.cobblemon.mod.common.api.drop;

import java.util.ArrayList;
import java.util.List;

public class DropTable {
    private List<ItemDropEntry> entries = new ArrayList<>();

    public List<? extends DropEntry> getEntries() {
        return entries;
    }
}
