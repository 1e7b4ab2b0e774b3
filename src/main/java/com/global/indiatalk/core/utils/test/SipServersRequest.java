/*
 * Request with no fields of its own for the server-list call.
 */
package com.global.indiatalk.core.utils.test;

import com.bribeza.base.network.BaseRequest;

public class SipServersRequest extends BaseRequest {

}
