/*
 * Integer ids for the data-binding variables and bindable properties used by the app's layouts,
 * numbered from 1 in alphabetical order of name.
 */
package org.dalmenix.app;

public class BR {
  /**
   * Data binding reserves 0 to mean every property, so notifying a change with it refreshes all
   * bindings of an observable at once.
   */
  public static final int _all = 0;

  public static final int banner = 1;

  public static final int bannerImage = 2;

  public static final int bottomBanner = 3;

  public static final int btnText = 4;

  public static final int category = 5;

  public static final int closeItemCount = 6;

  public static final int imgUrl = 7;

  public static final int isApiErr = 8;

  public static final int isApiNotFound = 9;

  public static final int isNoInternet = 10;

  public static final int isShowButton = 11;

  public static final int isShowLoader = 12;

  public static final int isShowProceedPayment = 13;

  public static final int isUnderMaintenance = 14;

  public static final int mainBanner = 15;

  public static final int middleBanner = 16;

  public static final int product = 17;

  public static final int resultCount = 18;

  public static final int selectedTab = 19;

  public static final int tile1Banner = 20;

  public static final int tile2Banner = 21;

  public static final int tile3Banner = 22;
}
