// Stand-in for the tempos21 expandable recycler adapter, which isn't served: one row of the list.
package com.tempos21.expandablerecycleradapter;

public abstract class AdapterItem {
}
