package com.medicalgroupsoft.medical.app.data.models;

public class StaticData {

    // The app shows ads unless this is turned off
    public static boolean needAdsShow = true;
}
