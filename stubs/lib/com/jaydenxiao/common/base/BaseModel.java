/*
 * Stand-in for the BaseModel of the com.jaydenxiao.common MVP library, which no registry serves.
 */
package com.jaydenxiao.common.base;

public interface BaseModel {
}
