// Stand-in for Cobblemon's Species: a name, a Pokédex number and a drop table.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.drop.DropTable;

import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class Species {
    private String name;
    private int nationalPokedexNumber;
    private DropTable drops;

    /** cobblemon:<name in lower case> */
    public class_2960 getResourceIdentifier() {
        return class_2960.method_60655("cobblemon", name.toLowerCase(Locale.ROOT));
    }

    public DropTable getDrops() {
        return drops;
    }

    public int getNationalPokedexNumber() {
        return nationalPokedexNumber;
    }

    public class_2561 getTranslatedName() {
        return class_2561.method_43470(name);
    }
}
