/*
 * Holds string constants for invite features. The keys prefixed sp_key_invite_ cover cached config
 * and info responses, show and request timestamps, credit and user counts, install-by-invite state
 * and three friend milestones, alongside the plain milestone names.
 */
package com.global.indiatalk.invite;

public class InviteKeys {

	public static final String CURRENT_CONFIG_RESPONSE = "sp_key_invite_current_config_response";
	public static final String INVITE_PAGE_LAST_SHOW_TS = "sp_key_invite_invite_page_last_show_ts";
	public static final String INVITE_REMAIN_LAST_SHOW_TS = "sp_key_invite_invite_remain_last_show_ts";
	public static final String CURRENT_COUNT_CREDITS = "sp_key_invite_current_count_credits";
	public static final String CURRENT_COUNT_USERS = "sp_key_invite_current_count_users";
	public static final String CURRENT_INFO_RESPONSE = "sp_key_invite_current_info_response";
	public static final String LAST_REQUEST_CONFIG_TS = "sp_key_invite_last_request_config_ts";
	public static final String INSTALL_BY_INVITE_CODE = "sp_key_invite_install_by_invite_code";
	public static final String INSTALL_REWARD_INVITED_FINISH = "sp_key_invite_install_reward_invited_finish";
	/**
	 * Each _KEY value is the sp_key_invite_ prefix followed by the matching plain name below. For
	 * example, INVITE_3_FRIENDS gives sp_key_invite_invite_3_friends.
	 */
	public static final String INVITE_3_FRIENDS_KEY = "sp_key_invite_invite_3_friends";
	public static final String INVITE_5_FRIENDS_KEY = "sp_key_invite_invite_5_friends";
	public static final String INVITE_10_FRIENDS_KEY = "sp_key_invite_invite_10_friends";

	public static final String INVITE_3_FRIENDS = "invite_3_friends";
	public static final String INVITE_5_FRIENDS = "invite_5_friends";
	public static final String INVITE_10_FRIENDS = "invite_10_friends";

}
