// Stand-in for the UC game SDK: the named parameters of an SDK call. It prints as JSON, numbers
// and booleans as they are and any other value as its text.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SDKParams extends HashMap<String, Object> {
	@Override
	public String toString() {
		Map<String, Object> shown = new HashMap<String, Object>();
		for (Map.Entry<String, Object> e : entrySet()) {
			Object value = e.getValue();
			shown.put(e.getKey(), value instanceof Number || value instanceof Boolean ? value : String.valueOf(value));
		}
		return new JSONObject(shown).toString();
	}
}
