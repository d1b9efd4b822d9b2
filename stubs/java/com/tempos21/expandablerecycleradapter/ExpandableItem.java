// Stand-in for the tempos21 expandable recycler adapter, which isn't served: a row that can open to show rows below it.
package com.tempos21.expandablerecycleradapter;

public abstract class ExpandableItem extends AdapterItem {

    boolean expanded;
}
