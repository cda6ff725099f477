package com.tellevan.fusion5;

/** Bindable property ids (the numbers DataBinderMapperImpl's InnerBrLookup names). */
public class BR {
  public static final int _all = 0;

  public static final int companyName = 1;

  public static final int deptName = 2;

  public static final int nickName = 3;

  public static final int phonenumber = 4;

  public static final int vm = 5;
}
