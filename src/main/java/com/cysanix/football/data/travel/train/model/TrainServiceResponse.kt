/*
 * Generic over T; the class declares no members that hold a value.
 */
package com.cysanix.football.data.travel.train.model

class TrainServiceResponse<T>
