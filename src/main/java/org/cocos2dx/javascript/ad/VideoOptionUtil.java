/*
 * Returns a new TTVideoOption with nothing set on every call, so no two requests share an option
 * object.
 */
package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * The video option that every ad request carries: the SDK's defaults.
 */
public class VideoOptionUtil {

    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption();
    }
}
