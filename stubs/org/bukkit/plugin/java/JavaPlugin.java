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
	
	public void saveDefaultConfig() { getConfig(); }
	
	public ConfigurationSection getConfig()
	{
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try
		{
			if(!file.exists())
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			return config != null ? config : (config = new ConfigurationSection(new Yaml().load(new FileReader(file))));
		}
		catch(IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
	}
}
