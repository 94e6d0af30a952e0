/*
 * Describes one avatar-update request carrying a pid: the private constructor sets the inherited
 * target class, path and method, buildInput is the only factory, and getParams returns the pid as
 * given.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.utils.TextUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/user/avatarupdate. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class UserAvatarUpdate implements Serializable {
public static class Input extends InputBase {

	public String pid;
	
	private Input(String pid) {
		this.__aClass = UserAvatarUpdate.class;
		this.__url = "/parent/user/avatarupdate";
		this.__method = 1;

		
		this.pid = pid;
	}

	public static Input buildInput(String pid) {
		return new Input(pid);
	}

	@Override
	public Map<String , Object> getParams() {
		Map<String , Object> _ret = new HashMap<String, Object>();
		_ret.put("pid", pid);
		return _ret;
	}

	@Override
	public String toString() {
		String _host = HostConfig.getBaseUrl();
		// Unlike getParams, the URL form runs pid through TextUtil.encode and places it after
		// "?&pid=".
		return _host + this.__url + "?" + "&pid=" + TextUtil.encode(pid);
	}

}
}
