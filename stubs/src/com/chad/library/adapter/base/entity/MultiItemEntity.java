// Replacement for the RecyclerView adapter library's row-type interface (the library is not served
// by any registry here); written from this app's callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
