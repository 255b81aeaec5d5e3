/*
 * Plain holder for one user's account name, nickname, tokens, on/off flags and profile details,
 * with no logic beyond getters and setters. Because it is Serializable, every field, tokens
 * included, is written when the object is serialized.
 */
package com.elvitor.contact;

import java.io.Serializable;

/**
 * 用户信息。
 * */
public final class UserInfo implements Serializable{

	private String userName;
	private String nickname;
	private String accessToken;
	private String refreshToken;
	/**
	 * Both flags start false rather than null; active is only assigned from a primitive boolean,
	 * so the unboxing in isActive never meets null.
	 */
	private Boolean active = false;
	private Boolean notifyEnabled = false;
	private String mobile;
	private String address;
	private String companyName;
	private String department;
	private String position;
	private String avatarUrl;
	
	
	public UserInfo() {
		super();
	}


	public final String getUserName() {
		return userName;
	}
	

	public final void setUserName(String userName) {
		this.userName = userName;
	}


	public final boolean isActive() {
		return active;
	}


	public final void setActive(boolean active) {
		this.active = active;
	}


	public final Boolean getNotifyEnabled() {
		return notifyEnabled;
	}


	/**
	 * Accepts null, so getNotifyEnabled may return null, and callers that unbox it must allow for
	 * that.
	 */
	public final void setNotifyEnabled(Boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}


	/**
	 * The token is stored as given; nothing here checks or refreshes it.
	 */
	public final void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}


	public final String getAccessToken() {
		return accessToken;
	}


	public final String getRefreshToken() {
		return refreshToken;
	}


	public final String getMobile() {
		return mobile;
	}


	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}


	public final String getAddress() {
		return address;
	}


	public final void setAddress(String address) {
		this.address = address;
	}


	public final String getCompanyName() {
		return companyName;
	}


	/**
	 * The parameter is named company, but the value goes to companyName.
	 */
	public final void setCompanyName(String company) {
		this.companyName = company;
	}


	public final String getDepartment() {
		return department;
	}


	public final void setDepartment(String department) {
		this.department = department;
	}


	public final String getPosition() {
		return position;
	}


	public final void setPosition(String post) {
		this.position = post;
	}


	public final String getNickname() {
		return nickname;
	}


	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}


	public final String getAvatarUrl() {
		return avatarUrl;
	}


	public final void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

}
