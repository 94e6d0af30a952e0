/*
 * Describes one user-name update request: the private constructor sets the inherited target class,
 * path and method, buildInput is the only factory, and getParams returns uname as given.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.utils.TextUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/user/nameupdate. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class UserNameUpdate implements Serializable {
public static class Input extends InputBase {

	public String uname;
	
	private Input(String uname) {
		this.__aClass = UserNameUpdate.class;
		this.__url = "/parent/user/nameupdate";
		this.__method = 1;

		
		this.uname = uname;
	}

	public static Input buildInput(String uname) {
		return new Input(uname);
	}

	@Override
	public Map<String , Object> getParams() {
		Map<String , Object> _ret = new HashMap<String, Object>();
		_ret.put("uname", uname);
		return _ret;
	}

	@Override
	public String toString() {
		String _host = HostConfig.getBaseUrl();
		// Only this URL form passes uname through TextUtil.encode, placing it after "?&uname=".
		return _host + this.__url + "?" + "&uname=" + TextUtil.encode(uname);
	}

}
}
