/*
 * Describes one sex-update request: the private constructor sets the inherited target class, path
 * and method, and buildInput is the only factory for it.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.sapi2.social.config.Sex;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/user/sexupdate. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class UserSexUpdate implements Serializable {
public static class Input extends InputBase {

	public Sex sex;
	
	private Input(Sex sex) {
		this.__aClass = UserSexUpdate.class;
		this.__url = "/parent/user/sexupdate";
		this.__method = 1;

		
		this.sex = sex;
	}

	public static Input buildInput(Sex sex) {
		return new Input(sex);
	}

	@Override
	public Map<String , Object> getParams() {
		Map<String , Object> _ret = new HashMap<String, Object>();
		_ret.put("sex", sex);
		return _ret;
	}

	@Override
	public String toString() {
		String _host = HostConfig.getBaseUrl();
		// Unlike getParams, which stores the Sex value itself, this renders its ordinal, so the
		// first declared constant gives "&sex=0"; a null sex throws here.
		return _host + this.__url + "?" + "&sex=" + sex.ordinal();
	}

}
}
