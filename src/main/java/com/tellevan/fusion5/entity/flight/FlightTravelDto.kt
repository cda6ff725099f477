package com.tellevan.fusion5.entity.flight

/**
 * A track point of a flight record; no caller builds or reads one, so it carries no field.
 */
class FlightTravelDto
