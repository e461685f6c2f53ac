// Stand-in for the mediation ad SDK's video option: the SDK's defaults, nothing to set here.
package com.bytedance.msdk.api;

public class TTVideoOption {
}
