/*
 * Receives a role's id, name, level and zone for the channel.
 */
package com.miviren.commonsdk;

import android.content.Context;

public interface WFRoleDataListener {
    void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId, String zoneName);
}
