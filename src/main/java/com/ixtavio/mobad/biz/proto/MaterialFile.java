package com.ixtavio.mobad.biz.proto;

/**
 * One material file of an ad.
 */
public class MaterialFile {
    public String url;
}
