/*
 * Declares an empty type with no fields, constructor parameters or methods.
 */
package com.cysanix.football.data.videos.model

class GarlavoVideoResponseWrapper
