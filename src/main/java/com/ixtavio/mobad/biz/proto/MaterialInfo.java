package com.ixtavio.mobad.biz.proto;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad's materials, by its trace id. Lists are empty, never null, when there are none.
 */
public class MaterialInfo {
    public String bizTraceId;
    public List<MaterialFile> iconFileList = new ArrayList<>();
    public List<MaterialFile> imgFileList = new ArrayList<>();
    public FloatLayerInfo floatLayerInfo;
}
