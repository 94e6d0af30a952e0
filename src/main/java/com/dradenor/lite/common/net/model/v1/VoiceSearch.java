/*
 * Describes one voice-search request carrying content: the private constructor sets the inherited
 * target class, path and method, buildInput is the only factory, and getParams returns content
 * unencoded.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.utils.TextUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/ocr/voicesearch. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class VoiceSearch implements Serializable {
public static class Input extends InputBase {

	public String content;
	
	private Input(String content) {
		this.__aClass = VoiceSearch.class;
		this.__url = "/parent/ocr/voicesearch";
		this.__method = 1;

		
		this.content = content;
	}

	public static Input buildInput(String content) {
		return new Input(content);
	}

	@Override
	public Map<String , Object> getParams() {
		Map<String , Object> _ret = new HashMap<String, Object>();
		_ret.put("content", content);
		return _ret;
	}

	@Override
	public String toString() {
		String _host = HostConfig.getBaseUrl();
		// Only this URL form passes content through TextUtil.encode, after "?&content=".
		return _host + this.__url + "?" + "&content=" + TextUtil.encode(content);
	}

}
}
