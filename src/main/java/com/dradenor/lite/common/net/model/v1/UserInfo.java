/*
 * Describes the parameterless user-info request: the private constructor sets the inherited target
 * class, path and method, getParams returns a new empty map each call, and toString ends the URL
 * at "?".
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/user/userinfo, also the user LoginUtils keeps; GradeDialogs reads and writes
 * its grade. The nested Input builds the request.
 */
public class UserInfo implements Serializable {
    public int grade;

public static class Input extends InputBase {

	
	private Input() {
		this.__aClass = UserInfo.class;
		this.__url = "/parent/user/userinfo";
		this.__method = 1;

		
	}

	public static Input buildInput() {
		return new Input();
	}

	@Override
	public Map<String , Object> getParams() {
		Map<String , Object> _ret = new HashMap<String, Object>();
		
		return _ret;
	}

	@Override
	public String toString() {
		String _host = HostConfig.getBaseUrl();
		return _host + this.__url + "?";
	}

}
}
