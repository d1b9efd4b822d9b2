// Stand-in for the tempos21 expandable recycler adapter, which isn't served: a row shown under its open parent.
package com.tempos21.expandablerecycleradapter;

public class ChildItem extends AdapterItem {
}
