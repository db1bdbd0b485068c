/*
 * Runs one tracked custom event as a background task: the constructor stores the event name,
 * properties and type, and doInBackground builds the event object from them and sends its hash map
 * through sendJson inherited from EventTask.
 */
package com.selbevo.customevent;

import android.content.Context;

import com.selbevo.customevent.com.selbevo.customevent.request.CustomEventType;
import com.selbevo.customevent.com.selbevo.customevent.request.CustomWithOptionalPropertiesEvent;

import java.util.HashMap;

public class CustomEventTask extends EventTask {
	private CustomEventType type;
	private String eventName;
	private HashMap<String, Object> properties;

	protected CustomEventTask(Context context, String entityId, String appId, Boolean isLocationEnabled, String eventName, HashMap<String, Object> properties, CustomEventType type) {
		super(context, entityId, appId, isLocationEnabled);
		this.eventName = eventName;
		this.properties = properties;
		this.type = type;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// CustomEvent creates these tasks only with CustomWithOptionalProperties, the one case
		// that builds an event.
		switch(type) {
		case CustomWithOptionalProperties:
			event = new CustomWithOptionalPropertiesEvent(context, entityId, appId, isLocationEnabled, eventName, properties);
			break;
		default:
			break;
		}

		sendJson(event.getHashMap());
		return null;
	}
}
