package com.ixtavio.mobad.ad.data;

/**
 * A material of an ad, by its url.
 */
public class MaterialData {
	protected final String url;

	public MaterialData(String url) {
		this.url = url;
	}
}
