/*
 * Exposes the maps-receive permission name as a string constant.
 */
package org.obdemex.spv4all;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.example.evrmap.permission.MAPS_RECEIVE";
    }
}
