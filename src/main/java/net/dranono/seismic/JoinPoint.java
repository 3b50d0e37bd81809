package net.dranono.seismic;

public class JoinPoint {
}
