/*
 * Describes one homepage request for a followed user id: the private constructor sets the
 * inherited target class, path and method, and getParams and toString both expose that int.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/user/homepage. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class UserHomepage implements Serializable {
public static class Input extends InputBase {

	public int followUid;
	
	private Input(int followUid) {
		this.__aClass = UserHomepage.class;
		this.__url = "/parent/user/homepage";
		this.__method = 1;

		
		this.followUid = followUid;
	}

	public static Input buildInput(int followUid) {
		return new Input(followUid);
	}

	@Override
	public Map<String , Object> getParams() {
		Map<String , Object> _ret = new HashMap<String, Object>();
		_ret.put("followUid", followUid);
		return _ret;
	}

	@Override
	public String toString() {
		String _host = HostConfig.getBaseUrl();
		// An int needs no encoding, so followUid 42 renders as host + path + "?&followUid=42".
		return _host + this.__url + "?" + "&followUid=" + followUid;
	}

}
}
