package com.ixtavio.mobad.ad.data;

/**
 * An image material: its url and the md5 of the image.
 */
public class ImageMaterial extends MaterialData {
	protected final String md5;

	public ImageMaterial(String url, String md5) {
		super(url);
		this.md5 = md5;
	}
}
