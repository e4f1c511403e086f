/*
 * Event requesting a web page of a given type and url, plus named parameters.
 */
package cz.garrolix.android.mobile.core.event

class OpenWebPageEvent(val type: Type, val url: String) {

	val params: MutableMap<Parameter, String> = mutableMapOf() //insertion-order keys

	/**
	 * Returns this event for chaining; a repeated key overwrites its value.
	 */
	fun withParameter(key: Parameter, value: String): OpenWebPageEvent {
		this.params[key] = value;
		return this;
	}

	enum class Type {
		SHOPPING_FINISH_ORDER,
		SHOW_VOD_ENTRY_DETAIL
	}

	enum class Parameter {
		VOD_ENTRY_NAME
	}
}
