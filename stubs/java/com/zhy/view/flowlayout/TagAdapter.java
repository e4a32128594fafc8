// Stand-in for zhy flowlayout 1.0 (com.zhy.view.flowlayout): supplies the tag views of a TagFlowLayout, the
// initially selected positions, and hears about (un)selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> tagDatas;
    final Set<Integer> checkedPositions = new HashSet<>();

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    /**
     * Positions shown as selected when the adapter is set on the layout.
     */
    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        checkedPositions.addAll(set);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
