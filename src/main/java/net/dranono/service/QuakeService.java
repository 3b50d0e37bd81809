package net.dranono.service;

public class QuakeService {
}
