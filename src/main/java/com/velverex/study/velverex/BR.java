package com.velverex.study.velverex;

/**
 * Ids of the data-binding variables and bindable properties of this app, as
 * DataBinderMapperImpl names them (convertBrIdToString).
 */
public class BR {
    public static final int _all = 0;

    public static final int nick = 1;

    public static final int learned = 2;

    public static final int viewModel = 3;

    public static final int photo = 4;

    public static final int cellPhone = 5;
}
