// Stand-in for the tempos21 expandable recycler adapter, which isn't served: a row holding child rows.
package com.tempos21.expandablerecycleradapter;

import java.util.ArrayList;
import java.util.List;

public class ParentItem extends ExpandableItem {

    private List<ChildItem> children;

    public ParentItem() {
        this(new ArrayList<>());
    }

    public ParentItem(List<ChildItem> children) {
        this.children = children;
    }

    public List<ChildItem> getChildren() {
        return children;
    }

    public void setChildren(List<ChildItem> children) {
        this.children = children;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }
}
