package com.ixtavio.mobad.ad.data;

/**
 * The parameters that an ad request is made with; a loader keeps them.
 */
public class AdParams {
}
