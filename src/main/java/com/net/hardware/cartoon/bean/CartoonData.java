package com.net.hardware.cartoon.bean;

import java.util.List;

/**
 * The home index: its sections in order.
 */
public class CartoonData {
    public List<CartoonIndex> book_list;

    public List<CartoonIndex> getBook_list() {
        return book_list;
    }
}
