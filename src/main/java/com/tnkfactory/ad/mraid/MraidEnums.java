/*
 * Holds MRAID string constants: action names, the kind of argument each action takes, placement
 * types, property keys and supported features. Each enum constant carries its wire string.
 * ActionArgKind groups ActionName strings into three lists so that an incoming command name can be
 * classified by how its arguments should be parsed.
 */
package com.tnkfactory.ad.mraid;

import java.util.Arrays;
import java.util.List;

class MraidEnums {

	/**
	 * Each constant stores the getValue() strings of its actions, so lookups compare plain
	 * strings; a name found in no list, such as "resize", makes all three predicates return false.
	 */
	public static enum ActionArgKind {

		WITH_NO_PARAM(Arrays.asList(ActionName.GET_STATE.getValue(),
				ActionName.CLOSE.getValue())), WITH_STRING(Arrays.asList(
				ActionName.OPEN.getValue(), ActionName.PLAY_VIDEO.getValue(),
				ActionName.STORE_PICTURE.getValue(), ActionName.USE_CUSTOM_CLOSE.getValue())), WITH_MAP(
				Arrays.asList(ActionName.SET_ORIENTATION_PROPERTIES.getValue(),
						ActionName.SET_RESIZE_PROPERTIES.getValue()));

		/**
		 * The match is exact and case-sensitive through List.contains: "setResizeProperties" gives
		 * true, "SetResizeProperties" gives false.
		 */
		public static boolean isMapAction(final String compareValue) {
			return WITH_MAP.actions.contains(compareValue);
		}

		public static boolean isNoParamAction(final String compareValue) {
			return WITH_NO_PARAM.actions.contains(compareValue);
		}

		public static boolean isStringAction(final String compareValue) {
			return WITH_STRING.actions.contains(compareValue);
		}

		private final List<String> actions;

		private ActionArgKind(final List<String> actions) {
			this.actions = actions;
		}
	}

	/**
	 * The wire names used by ActionArgKind; a new name here matches none of the ActionArgKind
	 * predicates until it is added to one of their lists.
	 */
	public static enum ActionName {

		GET_STATE("getState"),

		CLOSE("close"),

		OPEN("open"),

		PLAY_VIDEO("playVideo"),

		STORE_PICTURE("storePicture"),

		SET_ORIENTATION_PROPERTIES("setOrientationProperties"),

		SET_RESIZE_PROPERTIES("setResizeProperties"),
		
		USE_CUSTOM_CLOSE("useCustomClose");

		private final String value;

		private ActionName(final String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}

	public static enum PlacementType {
		INTERSTITIAL("interstitial"),
		INLINE("inline");

		private final String value;
		private PlacementType(final String value){
			this.value = value;
		}
		public String getValue(){
			return this.value;
		}
		
		/**
		 * Concatenation and logging therefore print the wire value, "interstitial", rather than
		 * the constant name "INTERSTITIAL".
		 */
		@Override
		public String toString(){
			return getValue();
		}
	}

	public static enum PropertyKey {
		COMMAND("command"),

		EVENT_JSON("eventJSON"),

		URL("url"),

		ALLOW_ORIENTATION_CHANGE("allowOrientationChange"),

		FORCE_ORIENTATION("forceOrientation"),

		WIDTH("width"), HEIGHT("height"), OFFSET_X("offsetX"), OFFSET_Y(
				"offsetY"),

		CUSTOM_CLOSE_POSITION("customClosePosition"),
		/**
		 * USE_CUSTOM_CLOSE has the same string, "useCustomClose", as ActionName.USE_CUSTOM_CLOSE.
		 */
		ALLOW_OFF_SCREEN("allowOffscreen"), USE_CUSTOM_CLOSE("useCustomClose");
		private final String value;

		private PropertyKey(final String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}

	public static enum SupportedFeature {
		INLINE_VIDEO("inlineVideo"),
		STORE_PICTURE("storePicture");
		private final String value;

		private SupportedFeature(final String value) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}
}
