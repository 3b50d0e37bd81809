package net.dranono.data;

public class Stations {
}
