/*
 * Callback contract for acceleration changes and for shakes with their force.
 */
package com.zenrilio.alarmdonttouchmy.phone;

public interface AL {
	void onAccelerationChanged(float dx, float dy, float dz);
	void onShake(float force);
}
