/*
 * Describes one text-search request: the private constructor sets the inherited target class, path
 * and method, buildInput is the only way to create it, and getParams supplies the content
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
 * Response of /parent/ocr/textsearch. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class TextSearch implements Serializable {
public static class Input extends InputBase {

	public String content;
	
	private Input(String content) {
		this.__aClass = TextSearch.class;
		this.__url = "/parent/ocr/textsearch";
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
		// Only this URL form passes content through TextUtil.encode, and the text follows
		// "?&content=".
		return _host + this.__url + "?" + "&content=" + TextUtil.encode(content);
	}

}
}
