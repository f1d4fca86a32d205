// Stand-in for Cobblemon's DropEntry: the type of a drop table's entries.
package com.cobblemon.mod.common.api.drop;

public interface DropEntry {
}
