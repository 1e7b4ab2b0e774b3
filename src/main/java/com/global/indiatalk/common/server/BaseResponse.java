package com.global.indiatalk.common.server;

import java.io.Serializable;

/**
 * Base response data， if there are same elements, we will create here.
 *
 *
 */
public class BaseResponse implements Serializable {
}
