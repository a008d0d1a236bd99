package com.ixtavio.mobad.biz.proto;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials of a layer that floats over an ad.
 */
public class FloatLayerInfo {
    public List<MaterialFile> iconFileList = new ArrayList<>();
    public List<MaterialFile> imgFileList = new ArrayList<>();
}
