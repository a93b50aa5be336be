// Stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	public File dataFolder;
	private ConfigurationSection config;
	
	public void onEnable() { }
	public Bukkit getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return Bukkit.commands.get(name); }
	/**
	 * Null until saveDefaultConfig runs, unlike Bukkit, whose getConfig loads the file on first
	 * call.
	 */
	public ConfigurationSection getConfig() { return config; }
	
	// Saves the bundled config.yml where none is, then reads the saved one.
	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try
		{
			if(!file.exists())
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			config = new ConfigurationSection(new Yaml().load(new FileReader(file)));
		}
		catch(IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}
}
