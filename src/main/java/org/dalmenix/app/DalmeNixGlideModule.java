/*
 * The app's Glide module. Its presence makes Glide's annotation processor generate the app's
 * GlideApp / GlideRequest API (package org.dalmenix.app) that the adapters and screens load images
 * with; it keeps Glide's default options.
 */
package org.dalmenix.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class DalmeNixGlideModule extends AppGlideModule {
}
