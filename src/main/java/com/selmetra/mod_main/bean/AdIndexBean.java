package com.selmetra.mod_main.bean;

import com.miririo.lib_repository.bean.AdBean;

import java.util.ArrayList;

/** The backend's ad index: one entry per ad slot. */
public class AdIndexBean {
    /**
     * Null, not empty, until set; check before iterating.
     */
    public ArrayList<AdBean> items;
}
