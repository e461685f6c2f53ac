/*
 * Holds the permission name string constant for TT_PANGOLIN.
 */
package com.zenvezo.scdcg;

public final class Manifest {
    public static final class permission {

        public static final String TT_PANGOLIN = "conm.zenvezo.bpcc.openadsdk.permission.TT_PANGOLIN";
    }
}
