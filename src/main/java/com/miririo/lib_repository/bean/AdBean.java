package com.miririo.lib_repository.bean;

import java.util.ArrayList;

/**
 * One ad slot of the backend's ad index: id 1 splash, 2 main interstitial, 3 reward gate,
 * 4 reward video, 5 hot splash; is_show 1 on, 0 night only; sdk_sort the networks in order.
 */
public class AdBean {
    public int id;
    public int is_show;
    public ArrayList<Integer> sdk_sort;
    public ArrayList<String> gromore_code;
    public ArrayList<String> csj_code;
    public ArrayList<String> ks_code;
    public ArrayList<String> ylh_code;
    public ArrayList<String> jh_code;
}
