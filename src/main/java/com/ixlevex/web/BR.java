package com.ixlevex.web;

/** Binding variable ids, as the bindings and TakemeDataBinderMapper number them. */
public class BR {
    public static final int _all = 0;
    public static final int gifticon = 1;
    public static final int userInfo = 2;
    public static final int item = 3;
    public static final int fragment = 4;
    public static final int activity = 5;
    public static final int me = 6;
    public static final int viewModel = 7;
    public static final int rank = 8;
    public static final int columnCount = 9;
}
